/*
 * Click listener tied to one DetailActivity: type 0 forwards the click to the activity's view
 * model through onActionClicked, and any other type opens TutorialActivity.
 */
package common;

import android.content.Intent;
import android.view.View;

import fxc.dev.app.ui.detail.DetailActivity;
import fxc.dev.app.ui.tutorial.TutorialActivity;

import runtime.Intrinsics;

public final class DetailClickListener implements View.OnClickListener {
    public final int type;
    public final DetailActivity activity;

    public DetailClickListener(DetailActivity detailActivity, int i) {
        this.type = i;
        this.activity = detailActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.type;
        DetailActivity detailActivity = this.activity;
        switch (i) {
            case 0:
                int i2 = DetailActivity.INITIAL_VALUE;
                // The activity is checked for null before each use, so a listener built with null
                // throws on click rather than when created.
                Intrinsics.checkNotNullParameter(detailActivity, "this$0");
                detailActivity.getViewModel().onActionClicked();
                return;
            default:
                int i3 = DetailActivity.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(detailActivity, "this$0");
                // The detail activity is both the Context and the launcher, so the tutorial opens
                // on top of it in its task.
                detailActivity.startActivity(new Intent(detailActivity, TutorialActivity.class));
                return;
        }
    }
}
