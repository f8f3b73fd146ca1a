/*
 * Declares a final subclass of RequestViewModel that adds no members.
 */
package json;

import viewmodel.RequestViewModel;

public final class JsonConverter extends RequestViewModel {
}
