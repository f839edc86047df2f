/*
 * Unchecked business-rule failure that carries only a message, no cause.
 */
package live.jialing.core.exception;

/**
 * 业务异常
 */
public class ServiceException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	public ServiceException(String message) {
		super(message);
	}
}
