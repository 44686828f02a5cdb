/*
 * Receives the raw feedback info response and any positive message count.
 */
package unnamed;

public interface FeedbackInfoListener {
    void onInfoReceived(String info);

    void onCountReceived(int count);
}
