package unnamed;

class ErrorListener implements fu {
    final BaseStringTask task;

    ErrorListener(BaseStringTask baseStringTask) {
        this.task = baseStringTask;
    }

    @Override
    public void a(ga failInfo) {
        // Uses field a first, then the response's code. Falls back to 600 when there is neither,
        // such as when no response came back.
        int statusCode = failInfo.a != 0 ? failInfo.a : failInfo.b != null ? failInfo.b.a : 600;
        this.task.onError(statusCode, failInfo);
    }
}
