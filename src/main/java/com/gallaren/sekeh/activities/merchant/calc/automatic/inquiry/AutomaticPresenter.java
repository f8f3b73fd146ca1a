/*
 * Actions the view sends: load the options for a field's picker, and submit an inquiry for a
 * terminal.
 */
package com.gallaren.sekeh.activities.merchant.calc.automatic.inquiry;

import com.gallaren.sekeh.model.merchant.Terminal;

public interface AutomaticPresenter {

    void requestOptions(AutomaticPresenterImpl.InputField field);

    void submit(Terminal terminal, boolean jari, boolean withLicense);

}
