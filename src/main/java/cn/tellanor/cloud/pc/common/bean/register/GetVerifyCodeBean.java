/*
 * Holds a list of Data items behind a read-only getter; the nested Data and Datas classes are
 * private and expose no members.
 */
package cn.tellanor.cloud.pc.common.bean.register;

import java.util.List;

public class GetVerifyCodeBean {

    private List<Data> data;

    public List<Data> getData() {
        return data;
    }

    private static class Data {
        private static class Datas {

            private String mobile;
            private String smsId;
            private String customSmsId;
        }

    }
}
