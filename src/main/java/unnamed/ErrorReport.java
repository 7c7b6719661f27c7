package unnamed;

/**
 * Reports a failed database operation: logs it and tells the user, as AppSupport.logException
 * does. The report is made by the constructor.
 */
public final class ErrorReport {

	/**
	 * @param e the exception
	 * @param messageKey message key of the operation (ADD, DELETE, UPDATE, FILLER ...)
	 * @param detail what the operation was about
	 * @param className class or module reporting
	 * @param where place in that class
	 */
	public ErrorReport(Exception e, String messageKey, String detail, String className, String where) {
		AppSupport.logException(e, messageKey, detail, className, where, detail);
	}
}
