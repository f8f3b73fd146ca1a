package listener;

/**
 * What a drawer menu row does when it is tapped.
 */
public interface DrawerMenuListener {
    void onClick();
}
