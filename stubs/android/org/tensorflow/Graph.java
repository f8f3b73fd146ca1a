// Stand-in for TensorFlow's Graph (TensorFlow for Android is served, but its engine is native code
// for a device and the card-OCR model is not in the tree). With no model loaded there is nothing
// to check a node name against, so every name that is asked for is answered with a node.
package org.tensorflow;

import java.util.HashMap;
import java.util.Map;

public final class Graph {
    private final Map<String, Operation> operations = new HashMap<>();

    public synchronized Operation operation(String name) {
        Operation operation = operations.get(name);
        if (operation == null) {
            operation = new Operation(name);
            operations.put(name, operation);
        }
        return operation;
    }
}
