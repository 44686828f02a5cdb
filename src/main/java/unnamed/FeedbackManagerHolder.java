/*
 * Holds the single FeedbackManager, created when this class is first loaded.
 */
package unnamed;

class FeedbackManagerHolder {

    static FeedbackManager instance = new FeedbackManager();
    private FeedbackManagerHolder() {
    }
}
