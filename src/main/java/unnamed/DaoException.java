package unnamed;

import com.ibm.ivj.eab.dab.DAException;

import java.sql.SQLException;

/**
 * Application exception carrying an error id, a property and,
 * when built from a DAException, its SQLException and message.
 */
public final class DaoException extends RuntimeException {

	String errorId="";
	String errorProperty="";
	SQLException sqlException=null;
	private String Message = "";

/**
 * Copies the data of a data access exception.
 * @param e com.ibm.ivj.eab.dab.DAException
 */
	public DaoException (DAException e) 
{
	this.errorId = e.getId();
	this.errorProperty = e.getProperty();
	this.sqlException = e.getSQLException();
	this.Message = e.getMessage();
}

/**
 * Builds the error id from the message of the given id, formatted with the property.
 */
	public DaoException(String id, String property) {
	
         this.errorId = AppSupport.messages.getMessageWithArg(id, property);
	}

/**
 * The failure of a record operation: a DAException keeps its details, any other exception is
 * reported by its class name.
 */
	static DaoException wrap(Exception e) {
	if (e.getClass().getName().equals("com.ibm.ivj.eab.dab.DAException"))
		return new DaoException((DAException) e);
	return new DaoException("EXCEPTIONFND", e.getClass().getName());
	}

/**
 * Return the error id.
 * @return java.lang.String
 */
	public final String getErrorId() {
	return this.errorId;
	}

/**
 * Return the property.
 * @return java.lang.String
 */
	public final String getErrorProperty() {
	return this.errorProperty;
	}
	
/**
 * Return the sqlException.
 * This field is available if data access framework exception is being passed.
 * @return java.sql.SQLException
 */
	public final SQLException getSqlException() {
	return this.sqlException;
	}

/**
 * Return the message.
 * This field is available if data access framework exception is being passed.
 * @return java.lang.String
 */
	@Override
	public final String getMessage() {
	return this.Message;
	}
}
