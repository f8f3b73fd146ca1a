/*
 * Serializable callback pair for refresh and reset events.
 */
package app.ui.base;

import java.io.Serializable;

public interface RefreshListener extends Serializable {

    void onRefresh();

    void onReset();
}
