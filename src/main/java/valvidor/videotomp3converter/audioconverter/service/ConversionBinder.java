/*
 * The binder that ConversionService.onBind returns. getOutputPath reads the service's outputPath
 * at call time, so it gives the latest extraction result.
 */
package valvidor.videotomp3converter.audioconverter.service;

import android.os.Binder;

final class ConversionBinder extends Binder implements IConversionService {
    final ConversionService service;

    ConversionBinder(ConversionService conversionservice) {
        service = conversionservice;
    }

    @Override
    public final String getOutputPath() {
        return service.outputPath;
    }
}
