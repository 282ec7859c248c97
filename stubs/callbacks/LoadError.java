// Stand-in for the consent SDK's form error handed to a failed consent-form load.
package callbacks;

public final class LoadError {
}
