// Stand-in for the auto image slider library's page animations (not served by any registry).
// SIMPLETRANSFORMATION is the plain sliding of one page over to the next.
package com.smarteist.autoimageslider;

public enum SliderAnimations {
    SIMPLETRANSFORMATION
}
