package unnamed;

public interface FeedbackInfoListener {
    void onInfoReceived(String string);

    void onCountReceived(int count);
}
