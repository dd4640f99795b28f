package com.sytetor.drawcheat.billing;

/**
 * Response code of a billing call (0 is success) with a message describing it.
 *
 */
public class BillingResult
{
	private final int response;
	private final String message;

	public BillingResult(int response, String message)
	{
		this.response = response;
		this.message = message;
	}

	public int getResponse()
	{
		return response;
	}

	public String getMessage()
	{
		return message;
	}
}
