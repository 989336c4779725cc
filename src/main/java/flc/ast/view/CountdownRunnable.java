package flc.ast.view;

import android.view.View;

/**
 * Starts the ready view's countdown: showing the view creates its surface, which starts counting
 * down from initialCount.
 */
public class CountdownRunnable implements Runnable {
    private final ReadyView readyView;

    public CountdownRunnable(ReadyView readyView) {
        this.readyView = readyView;
    }

    @Override
    public void run() {
        // Changes a view, so it must run on the main thread, for example through View.post.
        readyView.setVisibility(View.VISIBLE);
    }
}
