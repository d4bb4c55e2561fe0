// Stand-in for UMeng's bundled copy of the WeChat SDK request base, com.umeng.weixin.umengwx (obfuscated there as b).
package com.umeng.weixin.umengwx;

/**
 * UMeng's WeChat handler, which would create these, is not rebuilt; the type stays for the
 * handlers that take one.
 */
public abstract class BaseReq {
}
