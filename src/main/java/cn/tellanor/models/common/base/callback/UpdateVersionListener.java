/*
 * Reports a version check result: a new version, possibly forced, with its info, or none at all.
 */
package cn.tellanor.models.common.base.callback;

public interface UpdateVersionListener<T> {

    void hasNewVersion(boolean isForce, T info);

    void noNewVersion();
}
