#!/usr/bin/env bash
# Does the Android part of the build that Maven lacks: copies the sources,
# unpacks the AARs onto the class paths, and runs aapt for R and the resource apk Robolectric loads.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target PKGS="$1"
rm -rf $T/src $T/res
mkdir -p $T/src $T/aar $T/classes $T/test-classes $T/gen $T/res
cp -r src/main/java/. $T/src/
[ -d stubs ] && cp -r stubs/. $T/src/
cp -r src/main/res/. $T/res/ 2>/dev/null || true
res=(-S $T/res)
for kind in main test; do
  out=$T/classes; [ $kind = test ] && out=$T/test-classes
  for a in $T/aars/$kind/*.aar; do
    [ -e "$a" ] || continue
    [ $kind = test ] && [ -e "$T/aars/main/$(basename "$a")" ] && continue
    d=$T/aar/$(basename "$a" .aar)
    if [ ! -e "$out/.aar/$(basename "$a")" ]; then
      rm -rf "$d"; mkdir -p "$d"; unzip -q -o "$a" -d "$d"
      for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -e "$j" ] && unzip -q -o "$j" -d $out; done
      [ -d "$d/res" ] && python3 .build/fixres.py "$d/res"
      mkdir -p $out/.aar && touch "$out/.aar/$(basename "$a")"
    fi
    [ $kind = main ] || continue
    [ -d "$d/res" ] && res+=(-S "$d/res")
    p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
    PKGS="$PKGS:$p"
  done
done
python3 .build/fixres.py $T/res
[ -d $T/classes/com/scwang ] && python3 .build/jetify.py $T/classes/com/scwang
assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk -J $T/src -F $T/resources.ap_ \
  --output-text-symbols $T/gen "${res[@]}" "${assets[@]}" --extra-packages "$PKGS"
