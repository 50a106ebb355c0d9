/* Stand-in for Pendo's guide step model (opaque to the app). */
package sdk.pendo.io.models;

public class StepModel {
}
