/*
 * Wraps a flow of file items so that collecting it passes each item through ExportFileCollector,
 * which exports it before the given collector receives it.
 */
package cn.dravato.photorecover.viewmodel

import cn.renletix.module.model.FileInfoWrap
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ExportFileFlow(
    private val source: Flow<FileInfoWrap?>,
    private val viewModel: PreviewViewModel
) : Flow<FileInfoWrap> {
    override suspend fun collect(collector: FlowCollector<FileInfoWrap>) {
        source.collect(ExportFileCollector(collector, viewModel))
    }

}
