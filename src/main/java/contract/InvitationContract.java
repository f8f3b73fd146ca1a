package contract;

/**
 * The invitation screen's presenter: it fills the screen when it is created, and the screen calls
 * nothing on it afterwards.
 */
public interface InvitationContract {
}
