package calcmanual;

import androidx.fragment.app.Fragment;

/**
 * The manual tab of the merchant calculator. The service is not offered: the screen warns and
 * moves back to the automatic tab whenever this one is selected, so the tab has no content.
 */
public class ManualFragment extends Fragment {
}
