package com.kwad.components.ct.tube.home;

import android.app.Activity;
import android.content.Intent;

import com.kwad.components.ct.api.tube.TubeEpisodeHomeParam;

/**
 * Opens the episode home page declared by the host under ACTION, with the param as KEY_PARAM.
 */
public final class TubeEpisodeHomeLauncher {
    public static final String ACTION = "com.kwad.sdk.action.TUBE_EPISODE_HOME";
    public static final String KEY_PARAM = "key_tube_episode_home_param";

    public static void launch(Activity activity, TubeEpisodeHomeParam param) {
        activity.startActivity(new Intent(ACTION).setPackage(activity.getPackageName()).putExtra(KEY_PARAM, param));
    }
}
