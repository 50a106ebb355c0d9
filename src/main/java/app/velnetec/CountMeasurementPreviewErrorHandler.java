/*
 * A count preset without a style leaves the single preset button in its empty state, as a stamp
 * preview that could not be made does.
 */
package app.velnetec;

public class CountMeasurementPreviewErrorHandler extends StampPreviewErrorHandler {

    public CountMeasurementPreviewErrorHandler(AnnotStyleViewModel viewModel) {
        super(viewModel);
    }
}
