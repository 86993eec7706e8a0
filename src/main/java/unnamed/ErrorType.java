/*
 * Kinds of ValidationError: VALIDATION comes from addValidationError and UNEXPECTED from
 * addUnexpectedError.
 */
package unnamed;

public enum ErrorType {
    VALIDATION,
    UNEXPECTED
}
