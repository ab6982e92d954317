// Stand-in for the ejc-job-admin server: jobs, executors and trigger logs in memory; it dispatches nothing.
package com.xxl.job.admin;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.job.admin.api.IJobAdminApi;
import com.xxl.job.admin.core.model.XxlJobGroup;
import com.xxl.job.admin.core.model.XxlJobInfo;
import com.xxl.job.admin.core.model.XxlJobLog;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@SpringBootApplication
@RestController
@RequestMapping("ejc-job-admin")
public class JobAdminStub implements IJobAdminApi {

    private final AtomicInteger ids = new AtomicInteger();

    private final Map<Integer, XxlJobInfo> jobs = new ConcurrentHashMap<>();

    private final Map<Integer, XxlJobGroup> groups = new ConcurrentHashMap<>();

    private final List<XxlJobLog> logs = new CopyOnWriteArrayList<>();

    public static void main(String[] args) {
        SpringApplication.run(JobAdminStub.class, args);
    }

    @Override
    public CommonResponse<XxlJobInfo> add(XxlJobInfo jobInfo) {
        jobInfo.setId(ids.incrementAndGet());
        update(jobInfo);
        return CommonResponse.success(jobInfo);
    }

    @Override
    public CommonResponse<String> update(XxlJobInfo jobInfo) {
        jobs.put(jobInfo.getId(), jobInfo);
        return CommonResponse.success(null);
    }

    @Override
    public CommonResponse<String> triggerJob(int id, String executorParam) {
        XxlJobLog log = new XxlJobLog();
        log.setJobGroup(jobs.get(id).getJobGroup());
        log.setJobId(id);
        log.setExecutorParam(executorParam);
        logs.add(log);
        return CommonResponse.success(null);
    }

    @Override
    public CommonResponse<XxlJobInfo> queryOne(Integer id) {
        return CommonResponse.success(jobs.get(id));
    }

    @Override
    public CommonResponse<String> remove(Integer id) {
        jobs.remove(id);
        return CommonResponse.success(null);
    }

    @Override
    public CommonResponse<String> start(Integer id) {
        jobs.get(id).setTriggerStatus(1);
        return CommonResponse.success(null);
    }

    @Override
    public CommonResponse<String> stop(Integer id) {
        jobs.get(id).setTriggerStatus(0);
        return CommonResponse.success(null);
    }

    @Override
    public CommonResponse<XxlJobGroup> addGroup(XxlJobGroup group) {
        group.setId(ids.incrementAndGet());
        updateGroup(group);
        return CommonResponse.success(group);
    }

    @Override
    public CommonResponse<String> updateGroup(XxlJobGroup group) {
        groups.put(group.getId(), group);
        return CommonResponse.success(null);
    }

    @Override
    public CommonResponse<List<XxlJobGroup>> queryGroupList() {
        return CommonResponse.success(List.copyOf(groups.values()));
    }

    @Override
    public CommonResponse<String> removeGroup(Integer id) {
        groups.remove(id);
        return CommonResponse.success(null);
    }

    @Override
    public CommonResponse<Page<XxlJobLog>> pageLogList(int pageIndex, int pageSize, int jobGroup, int jobId, int logStatus, String filterTime) {
        List<XxlJobLog> found = logs.stream()
                .filter(log -> (jobGroup == 0 || log.getJobGroup() == jobGroup) && (jobId == 0 || log.getJobId() == jobId))
                .toList();
        return CommonResponse.success(new Page<XxlJobLog>(pageIndex, pageSize, found.size())
                .setRecords(found.stream().skip((long) (pageIndex - 1) * pageSize).limit(pageSize).toList()));
    }
}
