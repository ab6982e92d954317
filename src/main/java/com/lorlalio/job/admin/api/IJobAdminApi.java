/*
 * Declares a Spring Cloud OpenFeign client for a remote job-admin service, where each method maps
 * to an HTTP endpoint under api/jobinfo. The endpoints add, update, trigger, query, start, stop or
 * remove XXL-JOB jobs, manage executor groups and page job logs. Every result comes back wrapped
 * in CommonResponse. JobAdminHystrix is named as the fallback, so when it is invoked its error
 * response replaces the remote result.
 */
package com.lorlalio.job.admin.api;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.job.admin.hystrix.JobAdminHystrix;
import com.xxl.job.admin.core.model.XxlJobGroup;
import com.xxl.job.admin.core.model.XxlJobInfo;
import com.xxl.job.admin.core.model.XxlJobLog;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * The url placeholder is resolved from configuration, and Feign calls that address directly
 * instead of looking up the named service. The path value is prefixed to every mapping below.
 */
@FeignClient(value = "ejc-job-admin", path = "ejc-job-admin", fallback = JobAdminHystrix.class, url = "${common.env.feign-client-url}")
public interface IJobAdminApi {

    @PostMapping("api/jobinfo/add")
    @ResponseBody
    CommonResponse<XxlJobInfo> add(@RequestBody XxlJobInfo jobInfo);

    @PostMapping("api/jobinfo/update")
    @ResponseBody
    CommonResponse<String> update(@RequestBody XxlJobInfo jobInfo);

    /**
     * The job id and executorParam both travel as query parameters of a GET request.
     */
    @GetMapping("api/jobinfo/triggerJob")
    @ResponseBody
    CommonResponse<String> triggerJob(@RequestParam int id, @RequestParam String executorParam);

    @GetMapping("api/jobinfo/queryOne")
    @ResponseBody
    CommonResponse<XxlJobInfo> queryOne(@RequestParam Integer id);

    /**
     * remove, start and stop each identify the job by its id alone and use GET.
     */
    @GetMapping("api/jobinfo/remove")
    @ResponseBody
    CommonResponse<String> remove(@RequestParam Integer id);

    @GetMapping("api/jobinfo/start")
    @ResponseBody
    CommonResponse<String> start(@RequestParam Integer id);

    @GetMapping("api/jobinfo/stop")
    @ResponseBody
    CommonResponse<String> stop(@RequestParam Integer id);

    @PostMapping("api/jobinfo/addGroup")
    @ResponseBody
    CommonResponse<XxlJobGroup> addGroup(@RequestBody XxlJobGroup group);

    @PostMapping("api/jobinfo/updateGroup")
    @ResponseBody
    CommonResponse<String> updateGroup(@RequestBody XxlJobGroup group);

    /**
     * Takes no arguments and returns the whole executor group list in one call, with no paging.
     */
    @GetMapping("api/jobinfo/queryGroupList")
    @ResponseBody
    CommonResponse<List<XxlJobGroup>> queryGroupList();

    @GetMapping("api/jobinfo/removeGroup")
    @ResponseBody
    CommonResponse<String> removeGroup(@RequestParam Integer id);

    /**
     * The defaults of 1 and 10 apply only when a parameter is missing from the request. Because
     * this client declares them as int, it always sends a value, so callers must supply real page
     * numbers. Only filterTime may be left out.
     */
    @GetMapping("api/jobinfo/pageLogList")
    @ResponseBody
    CommonResponse<Page<XxlJobLog>> pageLogList(@RequestParam(required = false, defaultValue = "1") int pageIndex,
                                         @RequestParam(required = false, defaultValue = "10") int pageSize,
                                         @RequestParam int jobGroup,
                                         @RequestParam int jobId,
                                         @RequestParam int logStatus,
                                         @RequestParam(required = false) String filterTime);
}
