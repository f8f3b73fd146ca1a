// Stand-in for TensorFlow's Operation (TensorFlow for Android is served, but its engine is native
// code for a device and the card-OCR model is not in the tree): a named node of a Graph.
package org.tensorflow;

public final class Operation {
    private final String name;

    Operation(String name) {
        this.name = name;
    }
}
