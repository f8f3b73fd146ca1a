/*
 * Declares a config source that returns its configuration as a ConfigResult.
 */
package contract;

import fn.ConfigResult;

import modality.BaseConfigSource;

public interface ConfigProvider extends BaseConfigSource {
    ConfigResult getConfig();
}
