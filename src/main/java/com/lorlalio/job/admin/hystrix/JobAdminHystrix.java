/*
 * Acts as the fallback for the job-admin Feign client: it overrides every IJobAdminApi method and
 * makes no remote call. Each method returns CommonResponse.error with a fixed Chinese message that
 * names the operation that failed because of a network problem. The class is a Spring component so
 * Feign can find it as a bean. Arguments are ignored, so callers must check the returned response
 * for an error instead of expecting an exception.
 */
package com.lorlalio.job.admin.hystrix;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.job.admin.api.IJobAdminApi;
import com.xxl.job.admin.core.model.XxlJobGroup;
import com.xxl.job.admin.core.model.XxlJobInfo;
import com.xxl.job.admin.core.model.XxlJobLog;

import java.util.List;

import org.springframework.stereotype.Component;

@Component
public class JobAdminHystrix implements IJobAdminApi {

    @Override
    public CommonResponse<XxlJobInfo> add(XxlJobInfo jobInfo) {
        // The generic error factory is inferred to each method's declared payload type, so the
        // same call fits every return type in this class.
        return CommonResponse.error("网络问题，新增调度任务失败。");
    }

    @Override
    public CommonResponse<String> update(XxlJobInfo jobInfo) {
        return CommonResponse.error("网络问题，修改调度任务失败。");
    }

    @Override
    public CommonResponse<String> triggerJob(int id, String executorParam) {
        return CommonResponse.error("网络问题，执行调度任务失败。");
    }

    @Override
    public CommonResponse<XxlJobInfo> queryOne(Integer id) {
        return CommonResponse.error("网络问题，查询调度任务失败。");
    }

    @Override
    public CommonResponse<String> remove(Integer id) {
        return CommonResponse.error("网络问题，删除调度任务失败。");
    }

    @Override
    public CommonResponse<String> start(Integer id) {
        return CommonResponse.error("网络问题，启动调度任务失败。");
    }

    @Override
    public CommonResponse<String> stop(Integer id) {
        return CommonResponse.error("网络问题，停止调度任务失败。");
    }

    @Override
    public CommonResponse<XxlJobGroup> addGroup(XxlJobGroup group) {
        return CommonResponse.error("网络问题，新增调度任务执行器失败。");
    }

    @Override
    public CommonResponse<String> updateGroup(XxlJobGroup group) {
        return CommonResponse.error("网络问题，更新调度任务执行器失败。");
    }

    @Override
    public CommonResponse<List<XxlJobGroup>> queryGroupList() {
        // An error response is returned rather than an empty list, so an unreachable service is
        // not mistaken for having no executor groups.
        return CommonResponse.error("网络问题，查询执行器列表失败。");
    }

    @Override
    public CommonResponse<String> removeGroup(Integer id) {
        return CommonResponse.error("网络问题，删除执行器失败。");
    }

    @Override
    public CommonResponse<Page<XxlJobLog>> pageLogList(int pageIndex, int pageSize, int jobGroup, int jobId, int logStatus,String filterTime) {
        return CommonResponse.error("网络问题，分页查询调度任务日志失败。");
    }

}
