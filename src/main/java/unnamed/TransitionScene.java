/*
 * Scene tied to a root view that runs its exit action only while it is the scene recorded in the
 * root's transition_current_scene tag.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

public final class TransitionScene {
    private ViewGroup mSceneRoot;
    private Runnable exitAction;

    public TransitionScene(ViewGroup sceneRoot, Runnable exitAction) {
        mSceneRoot = sceneRoot;
        this.exitAction = exitAction;
    }

    /**
     * Does nothing when another scene or no scene is recorded, or when no exit action was given.
     */
    public void exit() {
        if (getCurrentScene(mSceneRoot) == this && exitAction != null) {
            exitAction.run();
        }
    }

    static void setCurrentScene(View view, TransitionScene transitionScene) {
        view.setTag(R.id.transition_current_scene, transitionScene);
    }

    static TransitionScene getCurrentScene(View view) {
        // Returns null if the tag was never set; the cast fails if the tag holds something other
        // than a scene.
        return (TransitionScene) view.getTag(R.id.transition_current_scene);
    }
}
