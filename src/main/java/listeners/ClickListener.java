package listeners;

import org.alnevia.enums.MethodClick;

/**
 * Callback that adapters, dialogs and error messages use to report a click back to their screen.
 */
public interface ClickListener {
    /**
     * Receivers must agree with senders on the order and types in objects. For example, a post's
     * author sends "profile", then a username.
     */
    void WhichClick(MethodClick click, Object... objects);
}
