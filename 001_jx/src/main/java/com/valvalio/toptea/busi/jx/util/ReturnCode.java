/*
 * Result of one processing call: a success flag that is false until set and a message that is null
 * until set.
 */
package com.valvalio.toptea.busi.jx.util;

/**
 * 
 * @ClassName: ReturnCode
 * @Description: 处理结果：是否成功及提示信息
 */
public class ReturnCode {
	private boolean success;
	private String message;

	public boolean isSuccess() {
		return success;
	}

	public void setSuccess(boolean success) {
		this.success = success;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}
}
