/*
 * Opens PlayerSettingThemActivity from the fragment's activity when the theme button is clicked;
 * PlayFragment.bindService attaches it.
 */
package start.photomusicplayer.theme;

import android.content.Intent;
import android.view.View;

import start.photomusicplayer.settings.PlayerSettingThemActivity;

class SettingsClickListener2 implements View.OnClickListener{

    private final PlayFragment owner;

    SettingsClickListener2(PlayFragment playFragment) {
        owner=playFragment;
    }

    public void onClick(View v) {
        //启动主题设置界面
        owner.activity.startActivity(new Intent(owner.activity, PlayerSettingThemActivity.class));
    }

}
