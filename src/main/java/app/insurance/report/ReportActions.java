package app.insurance.report;

/**
 * What the payment report screen can ask of its presenter. The report is drawn once, when the
 * presenter is made, so the screen asks nothing more of it.
 */
public interface ReportActions {
}
