package unnamed;

/**
 * Thrown when no current user can be had from the session.
 */
public class UserInfoException extends Exception {

    private static final long serialVersionUID = 1L;

    /**
     * A checked exception, so callers of getUserInfo must handle the case of no user.
     */
    public UserInfoException(String message) {
        super(message);
    }
}
