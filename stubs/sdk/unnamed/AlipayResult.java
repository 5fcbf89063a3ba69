/*
 * Stand-in for the check of an Alipay answer (in the SDK it verifies the answer's signature). Here
 * it checks that the answer is about the order the app asked for: 0 when the answer's result names
 * the order (payInfo), 1 when not.
 */
package unnamed;

public final class AlipayResult
{
	private String result;

	public AlipayResult(String result)
	{
		this.result = result;
	}

	public int verify(String payInfo)
	{
		int start = result.indexOf("result={");
		return start >= 0 && result.indexOf(payInfo, start) >= 0 ? 0 : 1;
	}
}
