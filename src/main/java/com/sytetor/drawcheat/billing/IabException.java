package com.sytetor.drawcheat.billing;

/**
 * Thrown when a billing query fails; it carries the failing result.
 *
 */
public class IabException extends Exception
{
	private final BillingResult result;

	public IabException(BillingResult result)
	{
		super(result.getMessage());
		this.result = result;
	}

	public BillingResult getResult()
	{
		return result;
	}
}
