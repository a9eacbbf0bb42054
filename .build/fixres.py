"""Rewrites aapt2-era resource XML in place so that Debian's aapt (v1) reads it."""
import os, re, sys

for top, _, files in os.walk(sys.argv[1]):
    for f in files:
        if not f.endswith(".xml"):
            continue
        p = os.path.join(top, f)
        s = t = open(p, encoding="utf-8").read()
        if os.path.basename(top).startswith("values"):
            t = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', t)
            t = re.sub(r'<id name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', t)

            def styleable(m):
                seen, out = set(), []
                for line in m.group(0).split("\n"):
                    a = re.search(r"<attr\b[^>]*\bname=\"([^\"]+)\"", line)
                    if a:
                        if a.group(1) in seen and line.strip().endswith("/>"):
                            continue
                        seen.add(a.group(1))
                        if a.group(1).startswith("android:"):
                            line = re.sub(r'\s+format="[^"]*"', "", line)
                    out.append(line)
                return "\n".join(out)
            t = re.sub(r"<declare-styleable[\s\S]*?</declare-styleable>", styleable, t)
        else:
            t = re.sub(r'="@id/', '="@+id/', t)
        if t != s:
            open(p, "w", encoding="utf-8").write(t)
