/*
 * Hilt module installed in the singleton component. It builds one FusedLocationProviderClient from
 * the Application, and the second provider passes that client into DefaultLocationTracker, which
 * it returns wherever a LocationTracker is injected.
 */
package com.caldanex.gioco.data.di

import android.app.Application
import com.caldanex.gioco.data.location.DefaultLocationTracker
import com.caldanex.gioco.domain.LocationTracker
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object AppModule {

    @Provides
    @Singleton
    fun providesFusedLocationProviderClient(
        application: Application
    ):FusedLocationProviderClient{
        return LocationServices.getFusedLocationProviderClient(application)
    }

    @Provides
    @Singleton
    fun providesLocationTracker(
        fusedLocationProviderClient: FusedLocationProviderClient,
        application: Application
    ):LocationTracker{
        return DefaultLocationTracker(fusedLocationProviderClient,application)
    }
}
