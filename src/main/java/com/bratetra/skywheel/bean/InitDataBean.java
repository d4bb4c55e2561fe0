/*
 * Groups the values of one response: a nested ServiceBean of four contact strings, a ProxyApp list
 * in share_app, the is_popup and is_students flags, and a title, content and status. Each field is
 * private and is reached only through its getter and setter, which store and return the value as
 * given.
 */
package com.bratetra.skywheel.bean;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class InitDataBean {
    /**
     * Robust's hook for this class; it is static, so Gson skips it when parsing.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private ServiceBean service;
    private List<ProxyApp> share_app;
    /**
     * is_popup, is_students and status are primitive ints, so an absent key leaves 0, which can't
     * be told apart from an explicit 0.
     */
    private int is_popup;
    private int is_students;
    private String title;
    private String content;
    private int status;

    /**
     * Returns the stored list itself rather than a copy, so changes made through it show up in
     * this bean.
     */
    public List<ProxyApp> getShare_app() {
        return share_app;
    }

    public void setShare_app(List<ProxyApp> share_app) {
        this.share_app = share_app;
    }

    public int getIs_popup() {
        return is_popup;
    }

    public void setIs_popup(int is_popup) {
        this.is_popup = is_popup;
    }

    public int getIs_students() {
        return is_students;
    }

    public void setIs_students(int is_students) {
        this.is_students = is_students;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public ServiceBean getService() {
        return service;
    }

    public void setService(ServiceBean service) {
        this.service = service;
    }

    /**
     * Static nested, so Gson can create it without an enclosing InitDataBean; it holds four
     * contact strings and nothing else.
     */
    public static class ServiceBean {
        public static ChangeQuickRedirect changeQuickRedirect;

        private String service_wechat;
        private String service_qqgroup;
        private String service_qq;
        private String service_qqbussion;

        public String getService_wechat() {
            return service_wechat;
        }

        public void setService_wechat(String service_wechat) {
            this.service_wechat = service_wechat;
        }

        public String getService_qqgroup() {
            return service_qqgroup;
        }

        public void setService_qqgroup(String service_qqgroup) {
            this.service_qqgroup = service_qqgroup;
        }

        public String getService_qq() {
            return service_qq;
        }

        public void setService_qq(String service_qq) {
            this.service_qq = service_qq;
        }

        public String getService_qqbussion() {
            return service_qqbussion;
        }

        public void setService_qqbussion(String service_qqbussion) {
            this.service_qqbussion = service_qqbussion;
        }
    }

}
