/*
 * Callback run after a stored feedback entry has been uploaded and deleted.
 */
package unnamed;

public interface FeedbackCallback {
    void feedBackCompletion();
}
