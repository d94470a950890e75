/*
 * Hides the panel's list layout with View.GONE on click; CurrentListPanel.show registers one as
 * the close button's listener.
 */
package start.photomusicplayer.theme;

import android.view.View;

class CloseListener implements View.OnClickListener {

    //引用外部类
    private final CurrentListPanel panel;

    //构造函数
    CloseListener(CurrentListPanel panel) {
        this.panel = panel;
    }

    /**
     * 点击监听器
     * @param v
     */
    public void onClick(View v) {
        panel.listLayout.setVisibility(View.GONE);
    }
}
