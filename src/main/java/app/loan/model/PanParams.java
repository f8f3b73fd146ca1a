package app.loan.model;

import com.gallaren.sekeh.model.generals.CommandParamsModel;

import sg.b_2;

/**
 * Request parameters holding only the pan, stored as given.
 */
public class PanParams extends CommandParamsModel {
    @b_2("pan")
    public String pan;

    public PanParams(String pan) {
        this.pan = pan;
    }
}
