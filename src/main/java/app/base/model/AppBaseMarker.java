package app.base.model;

import viewmodel.RequestViewModel;

/**
 * Empty subclass of {@link RequestViewModel}.
 */
public final class AppBaseMarker extends RequestViewModel {
}
