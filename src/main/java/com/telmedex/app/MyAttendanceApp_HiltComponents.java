/*
 * Defines the Dagger component hierarchy that Hilt uses to inject the app: SingletonC is the only
 * @Component and the root, and the other seven nested classes are subcomponents, each tied to one
 * Hilt scope. A parent adopts a child by listing one of the nested builder modules, which names
 * the child in its subcomponents attribute and binds the child's Builder to the matching Hilt
 * builder interface. The resulting tree is SingletonC to ActivityRetainedC and ServiceC,
 * ActivityRetainedC to ActivityC and ViewModelC, ActivityC to FragmentC and ViewC, and FragmentC
 * to ViewWithFragmentC. Each class also extends the injector and entry-point interfaces that its
 * generated implementation must satisfy.
 */
package com.telmedex.app;

import com.telmedex.app.activities.AppLockActivity_GeneratedInjector;
import com.telmedex.app.activities.MainActivity_GeneratedInjector;
import com.telmedex.app.activities.SplashActivity_GeneratedInjector;
import com.telmedex.app.di.AppModule;
import com.telmedex.app.fragments.AddEditGroupFragment_GeneratedInjector;
import com.telmedex.app.fragments.AddEditMemberFragment_GeneratedInjector;
import com.telmedex.app.fragments.AttendanceFragment_GeneratedInjector;
import com.telmedex.app.fragments.BackupRestoreFragment_GeneratedInjector;
import com.telmedex.app.fragments.CalendarFragment_GeneratedInjector;
import com.telmedex.app.fragments.DashboardFragment_GeneratedInjector;
import com.telmedex.app.fragments.GroupListFragment_GeneratedInjector;
import com.telmedex.app.fragments.HistoryFragment_GeneratedInjector;
import com.telmedex.app.fragments.HolidayFragment_GeneratedInjector;
import com.telmedex.app.fragments.MemberListFragment_GeneratedInjector;
import com.telmedex.app.fragments.MemberProfileFragment_GeneratedInjector;
import com.telmedex.app.fragments.ReportsFragment_GeneratedInjector;
import com.telmedex.app.fragments.SettingsFragment_GeneratedInjector;
import com.telmedex.app.fragments.StatisticsFragment_GeneratedInjector;
import com.telmedex.app.viewmodels.AttendanceViewModel_HiltModules;
import com.telmedex.app.viewmodels.BackupRestoreViewModel_HiltModules;
import com.telmedex.app.viewmodels.CalendarViewModel_HiltModules;
import com.telmedex.app.viewmodels.DashboardViewModel_HiltModules;
import com.telmedex.app.viewmodels.GroupViewModel_HiltModules;
import com.telmedex.app.viewmodels.HistoryViewModel_HiltModules;
import com.telmedex.app.viewmodels.HolidayViewModel_HiltModules;
import com.telmedex.app.viewmodels.MemberViewModel_HiltModules;
import com.telmedex.app.viewmodels.ReportsViewModel_HiltModules;
import com.telmedex.app.viewmodels.SettingsViewModel_HiltModules;
import com.telmedex.app.viewmodels.StatisticsViewModel_HiltModules;

import dagger.Binds;
import dagger.Component;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.HiltWrapper_SavedStateHandleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.android.scopes.ActivityScoped;
import dagger.hilt.android.scopes.FragmentScoped;
import dagger.hilt.android.scopes.ServiceScoped;
import dagger.hilt.android.scopes.ViewModelScoped;
import dagger.hilt.android.scopes.ViewScoped;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

/**
 * Holder for the nested components and modules, with no state of its own. The order of declaration
 * does not matter to Dagger, but the modules lists do: a subcomponent is reachable only from a
 * component whose modules include its builder module.
 */
public final class MyAttendanceApp_HiltComponents {
  /**
   * Private so the holder is never instantiated; every member is a static nested type.
   */
  private MyAttendanceApp_HiltComponents() {
  }

  /**
   * Injector for {@link ViewWithFragmentComponent}.
   */
  @Subcomponent
  @ViewScoped
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    /**
     * Builder for {@link ViewWithFragmentComponent}.
     */
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Injector for {@link FragmentComponent}.
   */
  @Subcomponent(
      modules = ViewWithFragmentCBuilderModule.class
  )
  @FragmentScoped
  public abstract static class FragmentC implements AddEditGroupFragment_GeneratedInjector,
                                                    AddEditMemberFragment_GeneratedInjector,
                                                    AttendanceFragment_GeneratedInjector,
                                                    BackupRestoreFragment_GeneratedInjector,
                                                    CalendarFragment_GeneratedInjector,
                                                    DashboardFragment_GeneratedInjector,
                                                    GroupListFragment_GeneratedInjector,
                                                    HistoryFragment_GeneratedInjector,
                                                    HolidayFragment_GeneratedInjector,
                                                    MemberListFragment_GeneratedInjector,
                                                    MemberProfileFragment_GeneratedInjector,
                                                    ReportsFragment_GeneratedInjector,
                                                    SettingsFragment_GeneratedInjector,
                                                    StatisticsFragment_GeneratedInjector,
                                                    FragmentComponent,
                                                    DefaultViewModelFactories.FragmentEntryPoint,
                                                    ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
                                                    GeneratedComponent {
    /**
     * Builder for {@link FragmentComponent}.
     */
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Injector for {@link ViewComponent}.
   */
  @Subcomponent
  @ViewScoped
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    /**
     * Builder for {@link ViewComponent}.
     */
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Injector for {@link ViewModelComponent}.
   */
  @Subcomponent(
      modules = {
          AttendanceViewModel_HiltModules.BindsModule.class,
          BackupRestoreViewModel_HiltModules.BindsModule.class,
          CalendarViewModel_HiltModules.BindsModule.class,
          DashboardViewModel_HiltModules.BindsModule.class,
          GroupViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          HistoryViewModel_HiltModules.BindsModule.class,
          HolidayViewModel_HiltModules.BindsModule.class,
          MemberViewModel_HiltModules.BindsModule.class,
          ReportsViewModel_HiltModules.BindsModule.class,
          SettingsViewModel_HiltModules.BindsModule.class,
          StatisticsViewModel_HiltModules.BindsModule.class
      }
  )
  @ViewModelScoped
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    /**
     * Builder for {@link ViewModelComponent}.
     */
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Injector for {@link ActivityComponent}.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class
      }
  )
  @ActivityScoped
  public abstract static class ActivityC implements AppLockActivity_GeneratedInjector,
                                                    MainActivity_GeneratedInjector,
                                                    SplashActivity_GeneratedInjector,
                                                    ActivityComponent,
                                                    DefaultViewModelFactories.ActivityEntryPoint,
                                                    HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
                                                    FragmentComponentManager.FragmentComponentBuilderEntryPoint,
                                                    ViewComponentManager.ViewComponentBuilderEntryPoint,
                                                    GeneratedComponent {
    /**
     * Builder for {@link ActivityComponent}.
     */
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Injector for {@link ActivityRetainedComponent}.
   */
  @Subcomponent(
      modules = {
          AttendanceViewModel_HiltModules.KeyModule.class,
          BackupRestoreViewModel_HiltModules.KeyModule.class,
          CalendarViewModel_HiltModules.KeyModule.class,
          DashboardViewModel_HiltModules.KeyModule.class,
          GroupViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          HiltWrapper_SavedStateHandleModule.class,
          HistoryViewModel_HiltModules.KeyModule.class,
          HolidayViewModel_HiltModules.KeyModule.class,
          MemberViewModel_HiltModules.KeyModule.class,
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          ReportsViewModel_HiltModules.KeyModule.class,
          SettingsViewModel_HiltModules.KeyModule.class,
          StatisticsViewModel_HiltModules.KeyModule.class
      }
  )
  @ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    /**
     * Builder for {@link ActivityRetainedComponent}.
     */
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Injector for {@link ServiceComponent}.
   */
  @Subcomponent
  @ServiceScoped
  public abstract static class ServiceC implements ServiceComponent, GeneratedComponent {
    /**
     * Builder for {@link ServiceComponent}.
     */
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  /**
   * Injector for {@link SingletonComponent}.
   */
  @Component(
      modules = {
          AppModule.class,
          ApplicationContextModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements MyAttendanceApp_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }

  /**
   * Installed by FragmentC, which makes ViewWithFragmentC a child of the fragment component, so
   * views built here can use fragment-, activity-, activity-retained- and singleton-scoped
   * bindings. Dropping this module from FragmentC's list would leave the child uninstalled and the
   * binding below unresolved, and Dagger would reject the graph.
   */
  @dagger.Module(subcomponents = ViewWithFragmentC.class)
  interface ViewWithFragmentCBuilderModule {
    @Binds
    ViewWithFragmentComponentBuilder bind(
        ViewWithFragmentC.Builder builder);
  }

  /**
   * Installed by ActivityC, so each FragmentC is built from an activity component and sees its
   * activity-scoped bindings. FragmentC extends the injectors for the fourteen fragment classes in
   * its list, and only those fragments get an injection method.
   */
  @dagger.Module(subcomponents = FragmentC.class)
  interface FragmentCBuilderModule {
    /**
     * Binds FragmentComponentBuilder to FragmentC.Builder; ActivityC hands it out through
     * FragmentComponentManager.FragmentComponentBuilderEntryPoint.
     */
    @Binds
    FragmentComponentBuilder bind(
        FragmentC.Builder builder);
  }

  @dagger.Module(subcomponents = ViewC.class)
  interface ViewCBuilderModule {
    /**
     * Binds ViewComponentBuilder to ViewC.Builder; ActivityC hands it out through
     * ViewComponentManager.ViewComponentBuilderEntryPoint.
     */
    @Binds
    ViewComponentBuilder bind(
        ViewC.Builder builder);
  }

  /**
   * Installed by ActivityRetainedC rather than ActivityC, so view-model bindings live below the
   * activity-retained component and cannot depend on activity- or fragment-scoped bindings. Each
   * of the eleven view models has two modules: its KeyModule is listed on ActivityRetainedC and
   * its BindsModule on ViewModelC. A new view model follows the same pairing.
   */
  @dagger.Module(subcomponents = ViewModelC.class)
  interface ViewModelCBuilderModule {
    /**
     * Binds ViewModelComponentBuilder to ViewModelC.Builder, so ActivityRetainedC can create a new
     * ViewModelC whenever one is requested.
     */
    @Binds
    ViewModelComponentBuilder bind(
        ViewModelC.Builder builder);
  }

  /**
   * Installed by ActivityRetainedC, so every ActivityC hangs off an activity-retained component.
   * ActivityC extends the injectors for the three activity classes in its list, and its own
   * modules list brings in the fragment and view builder modules, which is how the lower levels of
   * the tree attach.
   */
  @dagger.Module(subcomponents = ActivityC.class)
  interface ActivityCBuilderModule {
    /**
     * Binds ActivityComponentBuilder to ActivityC.Builder; ActivityRetainedC hands it out through
     * ActivityComponentManager.ActivityComponentBuilderEntryPoint.
     */
    @Binds
    ActivityComponentBuilder bind(
        ActivityC.Builder builder);
  }

  /**
   * Installed by SingletonC, the root, so ActivityRetainedC sees every singleton binding,
   * including those from AppModule and ApplicationContextModule. Because
   * HiltWrapper_SavedStateHandleModule is listed on ActivityRetainedC, its bindings are also
   * visible to the ViewModelC and ActivityC children beneath it.
   */
  @dagger.Module(subcomponents = ActivityRetainedC.class)
  interface ActivityRetainedCBuilderModule {
    /**
     * Binds ActivityRetainedComponentBuilder to ActivityRetainedC.Builder; SingletonC hands it out
     * through the ActivityRetainedComponentBuilderEntryPoint wrapper it implements.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(
        ActivityRetainedC.Builder builder);
  }

  /**
   * Also installed by SingletonC, so ServiceC is a direct child of the root. ServiceC lists no
   * modules and no injector interfaces of its own, so a component built from it offers only
   * singleton bindings plus its service scope, and it has no method that injects a service class.
   */
  @dagger.Module(subcomponents = ServiceC.class)
  interface ServiceCBuilderModule {
    /**
     * Binds ServiceComponentBuilder to ServiceC.Builder; SingletonC hands it out through
     * ServiceComponentManager.ServiceComponentBuilderEntryPoint.
     */
    @Binds
    ServiceComponentBuilder bind(
        ServiceC.Builder builder);
  }
}
