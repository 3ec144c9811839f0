// Stand-in for the Zeus SDK's payment request: it keeps the product id, which billing answers
// with, and takes the other fields without keeping them.
package com.zeus.sdk.param;

public class PayParams {
	private String productId;

	public String getProductId() {
		return productId;
	}

	public void setProductId(String productId) {
		this.productId = productId;
	}

	public void setProductName(String productName) {
	}

	public void setProductDesc(String productDesc) {
	}

	public void setBuyNum(int buyNum) {
	}

	public void setPrice(int price) {
	}
}
