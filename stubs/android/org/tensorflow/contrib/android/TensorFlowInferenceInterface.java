// Stand-in for TensorFlow for Android's TensorFlowInferenceInterface. The served library runs the
// model in native code on a device, and the card-OCR model is not in the tree, so this stand-in
// runs no model: it takes the fed inputs and fills every fetched output with -1 ("no label"),
// which the OCR code reads as nothing recognised.
package org.tensorflow.contrib.android;

import android.content.res.AssetManager;

import org.tensorflow.Graph;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class TensorFlowInferenceInterface {
    private final String modelName;
    private final Graph graph = new Graph();
    private final Map<String, long[]> inputShapes = new HashMap<>();

    public TensorFlowInferenceInterface(AssetManager assetManager, String model) {
        this.modelName = model;
    }

    public Graph graph() {
        return graph;
    }

    public void feed(String inputName, byte[] src, long... dims) {
        long elements = 1;
        for (long dim : dims) {
            elements *= dim;
        }
        if (elements != src.length) {
            throw new IllegalArgumentException("Input '" + inputName + "' has " + src.length
                    + " values for shape " + Arrays.toString(dims));
        }
        inputShapes.put(inputName, dims.clone());
    }

    public void run(String[] outputNames, boolean enableStats) {
        if (inputShapes.isEmpty()) {
            throw new IllegalStateException("No input fed to " + modelName);
        }
    }

    public void fetch(String outputName, long[] dst) {
        Arrays.fill(dst, -1L);
    }
}
