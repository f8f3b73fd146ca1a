/*
 * Four states of a service call, declared NOT_CALLED, CALLED, DONE, ERROR.
 */
package com.gallaren.sekeh.model.merchant;

public enum SerivceState {

    NOT_CALLED(),
    CALLED(),
    DONE(),
    ERROR();

}
