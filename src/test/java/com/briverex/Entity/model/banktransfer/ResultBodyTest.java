/*
 * Checks that ResultBody reads a pipe-separated success line. The amount 12345678.91 must print
 * back with both decimals, and the blank fields near the end must come back as empty strings, not
 * null.
 */
package com.briverex.Entity.model.banktransfer;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ResultBodyTest {

    @Test
    public void successLineWithBlankErrorFieldsKeepsItsCents() {
        ResultBody r = new ResultBody("1|6222000000000001|甲公司|中国银行|104100000004|BEPS|"
                + "6217000010001234|张三|中国建设银行|105100000017|12345678.91||01||");
        assertEquals("12345678.91", String.valueOf(r.getAmount()));
        assertEquals(ResultBody.TRANSACTION_STATUS_SUCCESS, r.getTransactionStatus());
        assertEquals("", r.getStatusCode());
        assertEquals("", r.getExplain());
    }
}
