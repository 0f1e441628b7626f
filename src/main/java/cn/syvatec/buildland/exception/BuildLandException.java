/*
 * Unchecked application exception built from an error message or a wrapped cause; as a
 * RuntimeException it can be thrown without a throws clause.
 */
package cn.syvatec.buildland.exception;

public class BuildLandException extends RuntimeException {
    public BuildLandException(String errorMsg) {
        super(errorMsg);
    }

    public BuildLandException(Throwable throwable) {
        super(throwable);
    }

    public BuildLandException(Throwable throwable, String errorMsg) {
        super(throwable);
    }

}
